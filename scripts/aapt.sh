#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# patches their resources for Debian's aapt (v1) and runs aapt once over the app and all AARs:
# target/app.ap_ (resources for Robolectric) and the R sources under target/generated-sources/r.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
aars=$target/aar
gen=$target/generated-sources/r
assets=$target/assets
mkdir -p "$aars" "$gen" "$assets" "$target/classes" "$target/test-classes"

unpack() {  # $1 = aar file, $2 = folder whose classes it feeds
  local name dir
  name=$(basename "$1" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$1")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for jarfile in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jarfile" ] && (cd "$2" && jar xf "$jarfile")
  done
  rm -rf "$2/META-INF"
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
  return 0
}

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar-files/main/*.aar; do
  unpack "$aar" "$target/classes"
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/aar-files/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$target/test-classes"
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F "$target/app.ap_"
