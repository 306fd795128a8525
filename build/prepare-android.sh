#!/usr/bin/env bash
# Prepares what an Android build would: unpacks the AARs (their classes into target/classes),
# builds the stand-in native library the app loads, and links the app's resources with each
# AAR's res/ through Debian's aapt (v1), writing R for the app and every library package and the
# binary resources Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
aar=target/aar
out=target/generated-sources/r
mkdir -p "$out"
# Unpack each AAR that Maven copied (once; a newer .aar unpacks again).
for file in "$aar"/*.aar; do
  dir="${file%.aar}"
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$file" -d "$dir"
  fi
  mkdir -p target/classes
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
done
for file in "$aar"-test/*.aar; do
  mkdir -p target/test-classes
  unzip -q -o -p "$file" classes.jar > "${file%.aar}.jar"
  unzip -q -o "${file%.aar}.jar" -d target/test-classes
done
mkdir -p target/native
gcc -shared -fPIC -o target/native/libmsaoaidsec.so stubs/native/msaoaidsec.c
args=(-S src/main/res)
pkgs=()
for dir in "$aar"/*/; do
  [ -d "$dir/res" ] || continue
  values="$dir/res/values/values.xml"
  # aapt v1 rejects <id name="x"/> in some AARs' values.xml; <item type="id"> means the same.
  [ -f "$values" ] && sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' "$values"
  # aapt2 accepts a reference to an id declared further down a layout; aapt v1 needs "@+id" there.
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
[ -d src/main/assets ] && args+=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" -F target/resources.ap_ --extra-packages "$extra"
