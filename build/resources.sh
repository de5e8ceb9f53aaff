#!/usr/bin/env bash
# Links the app's resources with the libraries' (aapt2, against Debian's API 29 framework-res) and
# writes the R classes: the app's (and dev.alam.google.admoblibs, whose code reads the app's
# resources) from aapt2, one per library package from its R.txt (RGen.java). Also writes the
# Robolectric test config that points at the linked resources. Manifest elements newer than API 29
# (such as <queries>) are only warned about.
# Usage: resources.sh ROOT TARGET FRAMEWORK_RES
set -euo pipefail
root=$1 target=$2 framework=$3
aars=$root/libs/target/aar
work=$target/aapt2 gen=$target/generated-sources/r
mkdir -p "$work/flat" "$gen"
links=() rtxt=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$dir/R.txt" ] && rtxt+=("$pkg=$dir/R.txt")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  zip=$work/flat/$name.zip
  if [ ! "$zip" -nt "$dir/AndroidManifest.xml" ]; then
    res=$work/res/$name
    rm -rf "$res" && mkdir -p "$res" && cp -r "$dir/res/." "$res/"
    # API 29's framework has no android:lStar (core 1.7+) and no v31 splash attributes; the R
    # class written below keeps lStar under its framework id, which the runtime's framework has.
    [ "$name" = core ] && sed -i '/name="android:lStar"/d' "$res/values/values.xml"
    [ "$name" = core-splashscreen ] && rm -rf "$res/values-v31"
    aapt2 compile --dir "$res" -o "$zip"
  fi
  links+=(-R "$zip")
done
rm -f "$work/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$work/app.zip"
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  --warn-manifest-validation \
  "${links[@]}" -R "$work/app.zip" --java "$gen" --extra-packages dev.alam.google.admoblibs \
  --output-text-symbols "$work/R.txt" -o "$target/resources.ap_"
java "$root/build/RGen.java" "$work/R.txt" "$gen" "${rtxt[@]}"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=whats.web.app
PROPS
