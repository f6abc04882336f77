/*
 * A long stored in the owner's SharedPreferences under a non-empty key, read lazily once and
 * cached. setValue writes with apply and updates the cache but leaves loaded unchanged, so a later
 * first read still fetches from SharedPreferences.
 */
package analytics;

import android.content.SharedPreferences;

public final class LongPreference {
   public boolean loaded;
   public long value;
   public final AppPreferences owner;
   public final String key;
   public final long defaultValue;

   public LongPreference(AppPreferences owner, String key, long defaultValue) {
      this.owner = owner;
      common.PreconditionChecks.checkNotEmpty(key);
      this.key = key;
      this.defaultValue = defaultValue;
   }

   public final long getValue() {
      // Only the first call reads storage; when the key is absent, defaultValue is cached and
      // returned.
      if(!this.loaded) {
         this.loaded = true;
         this.value = this.owner.getPreferences().getLong(this.key, this.defaultValue);
      }

      return this.value;
   }

   public final void setValue(long value) {
      SharedPreferences.Editor editor = this.owner.getPreferences().edit();
      editor.putLong(this.key, value);
      editor.apply();
      this.value = value;
   }
}
