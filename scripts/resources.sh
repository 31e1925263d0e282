#!/bin/bash
# The resource step (pom.xml runs it in generate-sources, from the project root): unpacks the AARs
# that maven-dependency-plugin copied to target/aars, puts their classes into target/classes,
# compiles the app's and the AARs' resources with aapt 1 into target/resources.ap_ plus the R
# classes, and tells Robolectric where the manifest and the resources are.
set -euo pipefail

FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.bribetra.bibkreyol
R_DIR=target/generated-sources/r

rm -rf target/aars-unpacked "$R_DIR"
mkdir -p target/aars-unpacked "$R_DIR" target/classes target/test-classes/com/android/tools

lib_res=()
packages=()
for aar in target/aars/*.aar; do
  dir=target/aars-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d target/classes
  fi
  [ -d "$dir/res" ] || continue
  # aapt 1 predates some of the syntax the AARs use: rewrite it.
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  lib_res+=(-S "$dir/res")
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$package" ] && [ "$package" != "$APP_PACKAGE" ]; then
    packages+=("$package")
  fi
done

args=(package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml)
[ -d src/main/res ] && args+=(-S src/main/res)
args+=("${lib_res[@]}")
[ -d src/main/assets ] && args+=(-A src/main/assets)
args+=(-I "$FRAMEWORK" -J "$R_DIR" -F target/resources.ap_)
if [ ${#packages[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)")
fi
aapt "${args[@]}"

cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF
