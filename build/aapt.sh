#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar, puts their classes on the
# class paths, compiles the resources with aapt (R.java and target/app.ap_) and tells Robolectric
# where they are. Called by maven-antrun-plugin: build/aapt.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
if [ ! -f "$target/aar-x/.done" ]; then
    rm -rf "$target/aar-x"
    for aar in "$target"/aar/*.aar; do
        name=$(basename "$aar" .aar)
        dir="$target/aar-x/$name"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        case "$name" in
            androidx.test*) out="$target/test-classes" ;;
            *) out="$target/classes" ;;
        esac
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
        done
    done
    touch "$target/aar-x/.done"
fi
res=(-S src/main/res)
packages=()
for dir in "$target"/aar-x/*/; do
    case "$(basename "$dir")" in androidx.*) continue ;; esac
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -d "$dir/res/values" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/app.ap_"
find "$target/generated-sources/r" -name Manifest.java -delete
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.david.worldtourist
PROPS
