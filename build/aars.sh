#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied to <build dir>/aars (argument 1, default target),
# puts their classes into <build dir>/classes, and runs Debian's aapt over the app's resources and theirs: it writes R.java for
# the app and for every library package, and <build dir>/res/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
STAMP=$T/res/resources.ap_

# Nothing changed since the last run: keep what it made.
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aars -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  exit 0
fi

rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/res $T/generated-sources/r
res_args=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x "META-INF/MANIFEST.MF" 2>/dev/null || true
  if [ -d "$dir/res" ]; then
    # aapt 1 knows neither <id name=".."/> nor the attributes of API 30 and newer.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J $T/generated-sources/r -F "$STAMP" --extra-packages "$extra"
