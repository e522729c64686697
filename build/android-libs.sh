#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run from the pom (generate-sources):
# unpacks each AAR that target/aars holds (classes.jar into target/classes, res/ to aapt),
# runs Debian's aapt over the app's and the libraries' resources (R classes for the app and
# for each library package, the resource APK), and writes the config that Robolectric reads.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars; classes=$target/classes
mkdir -p "$classes" "$target/build-src" "$target/robolectric-config/com/android/tools"
res_args=(); packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    # Debian's aapt (API 29) reads neither <id> tags nor a format on an android: attribute,
    # and wants @+id where a layout names an id defined further down.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} + 2>/dev/null || true
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} + 2>/dev/null || true
    touch "$dir/.unpacked"
  fi
  stamp=$target/aar-classes/$(basename "$dir")
  if [ ! -f "$stamp" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; fi
    done
    mkdir -p "$target/aar-classes"; touch "$stamp"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$framework" \
  -J "$target/build-src" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.raldelix.appfabflix
PROPS
