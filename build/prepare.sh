#!/usr/bin/env bash
# Prepares the Maven build (run by exec-maven-plugin at generate-sources):
#  1. mirrors the first-commit sources, less those named in the unbuilt list, into target/src, with the SDK
#     stand-ins of stubs/sdk/src/main/java whole;
#  2. extracts the classes of every AAR (copied to target/aars) into target/classes;
#  3. compiles and links the resources with Debian's aapt2 (AARs' and src/main/res), writing R.java
#     into target/src/_r and the linked apk for Robolectric to target/app.apk.
set -euo pipefail
shopt -s nullglob
list="$1"; target="$2"
root="$(cd "$(dirname "$0")/.." && pwd)"
src="$root/src/main/java"
fwres="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
mkdir -p "$target"

# 1. source mirror
rm -rf "$target/src"; mkdir -p "$target/src"
{ grep -v '^\s*#' "$list" || true; } | sed '/^\s*$/d' | sort -u > "$target/unbuilt.sorted"
(cd "$root" && find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort) > "$target/all.sorted"
comm -23 "$target/all.sorted" "$target/unbuilt.sorted" > "$target/built.txt"
while IFS= read -r f; do
  rel="${f#src/main/java/}"
  mkdir -p "$target/src/$(dirname "$rel")"
  ln -s "$root/$f" "$target/src/$rel"
done < "$target/built.txt"
# stand-ins for SDKs that no registry serves (stubs/sdk) are built whole
if [ -d "$root/stubs/sdk/src/main/java" ]; then
  (cd "$root/stubs/sdk/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \)) | while IFS= read -r f; do
    f="${f#./}"; mkdir -p "$target/src/_stubs/$(dirname "$f")"; ln -s "$root/stubs/sdk/src/main/java/$f" "$target/src/_stubs/$f"
  done
fi
echo "prepare: $(wc -l < "$target/built.txt") source files built, $(wc -l < "$target/unbuilt.sorted") listed as not yet built"

# 2. AAR classes, extracted once into target/aar-classes; target/classes starts from them (hard links) on every
#    build, so that no class of a file now listed as not built stays behind
classes="$target/aar-classes"; mkdir -p "$classes"
if [ ! -f "$target/aars.stamp" ] || [ ! -d "$classes/androidx" ] || [ -n "$(find "$target/aars" -newer "$target/aars.stamp" -name '*.aar' 2>/dev/null)" ]; then
  rm -rf "$target/aar" "$classes"; mkdir -p "$target/aar" "$classes"
  for aar in "$target"/aars/*.aar; do
    name="$(basename "$aar" .aar)"
    d="$target/aar/$name"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$classes" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
      for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
        mkdir -p "$classes/META-INF"
        unzip -p "$jar" "$m" > "$classes/META-INF/${name}_$(basename "$m")"
      done
    done
  done
  touch "$target/aars.stamp"
fi
rm -rf "$target/classes"; cp -al "$classes" "$target/classes"

# 3. resources
res="$target/res"; mkdir -p "$res/flat"
if [ ! -f "$target/aar-res.stamp" ] || [ "$target/aars.stamp" -nt "$target/aar-res.stamp" ]; then
  rm -f "$res"/flat/aar-*.zip
  for d in "$target"/aar/*/; do
    name="$(basename "$d")"
    [ -d "$d/res" ] || continue
    work="$res/aar-src/$name"; rm -rf "$work"; mkdir -p "$work"
    for q in "$d"/res/*/; do
      qn="$(basename "$q")"
      # leave out folders qualified above -v29 (the linking framework, Debian's framework-res, is API 29)
      if [[ "$qn" =~ -v([0-9]+) ]] && [ "${BASH_REMATCH[1]}" -gt 29 ]; then continue; fi
      cp -r "$q" "$work/$qn"
    done
    python3 "$root/build/fix_aar_res.py" "$work"
    aapt2 compile --dir "$work" -o "$res/flat/aar-$name.zip" 2>"$res/aar-$name.log" || { cat "$res/aar-$name.log"; exit 1; }
  done
  touch "$target/aar-res.stamp"
fi
rm -f "$res/flat/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$res/flat/app.zip"
pkgs="$(grep -v '^\s*#' "$root/build/r-packages.txt" | sed '/^\s*$/d' | paste -sd: -)"
aarpkgs="$(for m in "$target"/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | paste -sd: -)"
rm -rf "$target/src/_r"; mkdir -p "$target/src/_r"
link=(aapt2 link -I "$fwres" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay
      --stable-ids "$root/build/stable-ids.txt" --java "$target/src/_r" --no-version-vectors
      --extra-packages "$pkgs:$aarpkgs" -o "$target/app.apk")
for z in "$res"/flat/aar-*.zip; do link+=(-R "$z"); done
link+=(-R "$res/flat/app.zip")
"${link[@]}"
python3 "$root/build/fix_r.py" "$target/src/_r"
echo "prepare: resources linked into $target/app.apk"

# 4. where Robolectric finds the linked resources
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=pl.ixdavia.android.lokalnie
PROPS
