#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into TARGET/aar: their classes go to the class output and
# their res/ is linked with the app's by Debian's aapt, which writes R and resources.ap_.
# Robolectric finds the result through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
out=$target/aar-unpacked
rm -rf "$out"
mkdir -p "$out" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# The test class path's AARs (androidx.test, which Robolectric loads) bring classes alone.
for aar in "$target"/test-aar/*.aar; do
  unzip -q -o -p "$aar" classes.jar > "$out/test.jar"
  unzip -q -o "$out/test.jar" -d "$target/test-classes" -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay --custom-package app.control.center \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=app.control.center
PROPS
