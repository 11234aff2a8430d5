#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): unpacks the AARs that Maven copied to <target>/aars, puts their
# classes on the main or test class path, makes R and the resource apk with Debian's aapt, and writes the
# test config that Robolectric reads.
set -euo pipefail
target=$1 gen=$2 framework=$3
unpack() { # <aars subfolder> <classes dir>
  mkdir -p "$2"
  for aar in "$target/aars/$1"/*.aar; do
    [ -f "$aar" ] || continue
    d="$target/aar/$1/$(basename "$aar" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

stamp="$gen/.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer "$stamp" | head -1)" ]; then
  res=() pkgs=()
  for d in "$target"/aar/main/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
  rm -rf "$gen"; mkdir -p "$gen"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$framework" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$target/resources.ap_"
  touch "$stamp"
fi

conf="$target/test-classes/com/android/tools"
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lorrito.huatuan
PROPS
