#!/usr/bin/env bash
# Run by Maven (generate-sources) with the path of Debian's framework-res.apk.
# 1. Unpacks the AARs that Maven copied to target/aar: their classes go into target/classes, so
#    that they are on the compile and test class paths; their res folders go to aapt.
# 2. aapt (v1) compiles the manifest, res and assets into target/resources.ap_, the resource APK
#    that Robolectric loads, and writes the R classes of com.weldanor.utils and of the androidx
#    libraries; the app's own R.java is in the sources and res/values/public.xml keeps its ids.
# 3. Writes com/android/tools/test_config.properties, where Robolectric finds that APK.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
root=$(pwd)
target=$root/target
rm -rf "$target/aar-res" "$target/generated-sources/aapt"
mkdir -p "$target/classes/com/android/tools" "$target/aar-res" "$target/generated-sources/aapt"

res_folders=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$target/aar-res/$name"
    if [ -f "$target/aar-res/$name/classes.jar" ]; then
        unzip -q -o "$target/aar-res/$name/classes.jar" -d "$target/classes"
    fi
    # savedstate, lifecycle-viewmodel and lifecycle-runtime declare ids in a form aapt v1 rejects: res/values/ids.xml has them.
    case $name in savedstate|lifecycle-viewmodel|lifecycle-runtime) continue ;; esac
    if [ -d "$target/aar-res/$name/res" ]; then
        res_folders+=(-S "$target/aar-res/$name/res")
    fi
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_folders[@]}" \
    -A src/main/assets \
    -I "$framework_res" \
    -F "$target/resources.ap_" \
    -J "$target/generated-sources/aapt" \
    --custom-package com.weldanor.utils \
    --extra-packages androidx.core:androidx.drawerlayout:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.weldanor.siatkicentylowe
PROPERTIES
