/*
 * A String stored in the owner's SharedPreferences under a non-empty key, read lazily once and
 * cached. It has no default, so a missing key reads as null. setValue applies the write
 * asynchronously and updates the cache without setting loaded.
 */
package analytics;

import android.content.SharedPreferences;

public final class StringPreference {
   public boolean loaded;
   public String value;
   public final AppPreferences owner;
   public final String key;

   public StringPreference(AppPreferences owner, String key) {
      this.owner = owner;
      common.PreconditionChecks.checkNotEmpty(key);
      this.key = key;
   }

   public final String getValue() {
      if(!this.loaded) {
         this.loaded = true;
         this.value = this.owner.getPreferences().getString(this.key, (String)null);
      }

      return this.value;
   }

   public final void setValue(String value) {
      SharedPreferences.Editor editor = this.owner.getPreferences().edit();
      editor.putString(this.key, value);
      editor.apply();
      this.value = value;
   }
}
