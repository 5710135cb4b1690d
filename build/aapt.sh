#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources with the build directory, default target).
# Unpacks the AARs that Maven copied to <build>/aars, puts their classes into <build>/classes,
# and compiles the app's resources with theirs: R for the app and for each library package.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$(realpath -m "${1:-target}")
out=$t/generated-sources/r
mkdir -p "$out" "$t/classes" "$t/aar"
res=(-S src/main/res)
pkgs=()
for a in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$a")
  (cd "$t/classes" && jar xf "$d/classes.jar" && rm -rf META-INF)
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$t/classes" && jar xf "$j"); done
  if [ -d "$d/res" ]; then
    # aapt reads ids only as <item type="id">, and an android: attribute without a format
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$t/test-classes"
for a in "$t"/test-aars/*.aar; do
  [ -f "$a" ] || continue
  d=$t/aar/$(basename "$a" .aar)
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$a")
  (cd "$t/test-classes" && jar xf "$d/classes.jar" && rm -rf META-INF)
done
# the app's own packages that import their R from elsewhere than the manifest's package
extra_app="com.lanlalin.common:com.lanlalin.game:com.lanlalin.center:com.example.googlepay:androidx.databinding.library"
extra=$(IFS=:; echo "${pkgs[*]}"):$extra_app
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" --extra-packages "$extra" \
  -F "$t/resources.ap_"

# Robolectric reads the compiled resources and the manifest from here
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$t/test-classes/com/android/tools/test_config.properties"
