#!/bin/bash
# Unpacks each AAR that Maven copied to target/aars (one dir each) and puts its classes into target/classes
# (test-only AARs from target/test-aars into target/test-classes); compiles src/main/res with every AAR's res
# (Debian aapt), making R for the app and each library package; writes Robolectric's test_config.properties.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T="${1:-target}"
res=(); pkgs=()
mkdir -p "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
unpack() { # aar, classes dir; leaves the unpacked dir in $d
  d="${1%.aar}"
  if [ ! -d "$d" ]; then unzip -qo "$1" -d "$d"; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$2"; done
}
for a in "$T"/test-aars/*.aar; do unpack "$a" "$T/test-classes"; done
for a in "$T"/aars/*.aar; do
  unpack "$a" "$T/classes"
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.elrania.tig\n' \
  "$(cd "$T" && pwd)/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
