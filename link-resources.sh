#!/usr/bin/env bash
# Run by pom.xml before compiling. Unpacks the AARs that Maven copied to target/aars: the classes
# of each onto the class path (test AARs onto the test class path), and the res/ and manifest
# package of the app's own to aapt, which makes R.java and the resource package. Then writes the
# test_config.properties through which Robolectric loads the manifest, assets and resources.
set -eu
cd "$(dirname "$0")"
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aars/*/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  case "$aar" in */test/*) unzip -qo "$d/classes.jar" -d $t/test-classes; continue ;; esac
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lorsatix.medical.dictionary.freeapp
PROPS
