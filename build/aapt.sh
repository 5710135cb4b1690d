#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources).
# Unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes,
# and compiles the app's resources with theirs: R for the app and for each library package.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/generated-sources/r
mkdir -p "$out" target/classes target/aar
res=(-S src/main/res)
pkgs=()
for a in target/aars/*.aar; do
  d=target/aar/$(basename "$a" .aar)
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$OLDPWD/$a")
  (cd target/classes && jar xf "$OLDPWD/$d/classes.jar" && rm -rf META-INF)
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd target/classes && jar xf "$OLDPWD/$j"); done
  if [ -d "$d/res" ]; then
    # aapt reads ids only as <item type="id">, and an android: attribute without a format
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p target/test-classes
for a in target/test-aars/*.aar; do
  [ -f "$a" ] || continue
  d=target/aar/$(basename "$a" .aar)
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$OLDPWD/$a")
  (cd target/test-classes && jar xf "$OLDPWD/$d/classes.jar" && rm -rf META-INF)
done
# the app's own packages that import their R from elsewhere than the manifest's package
extra_app="com.lanlalin.common:com.lanlalin.game:com.lanlalin.center:com.example.googlepay:androidx.databinding.library"
extra=$(IFS=:; echo "${pkgs[*]}"):$extra_app
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" --extra-packages "$extra" \
  -F target/resources.ap_

# Robolectric reads the compiled resources and the manifest from here
mkdir -p target/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > target/test-classes/com/android/tools/test_config.properties
