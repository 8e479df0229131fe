#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied (classes into the class path folders,
# res into aapt's input) and runs Debian's aapt to make R for the app and each AAR package.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-x"
RES_ARGS=""
PACKAGES=""
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    # the androidx AARs that easypermissions needs bring only their classes
    case "$name" in androidx.*) continue ;; esac
    if [ -d "$dir/res" ]; then
        RES_ARGS="$RES_ARGS -S $dir/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        PACKAGES="$PACKAGES:$pkg"
    fi
done
for aar in "$T"/test-aar/*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/aar-x/test-$(basename "$aar" .aar)"
    [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/test-classes"
done
# the chart pages use echarts from the npm registry, copied in beside the app's assets
mkdir -p "$T/assets/echarts"
cp -r src/main/assets/. "$T/assets/"
if [ ! -f "$T/echarts.min.js" ]; then
    (cd "$T" && npm pack echarts@5.5.1 --silent >/dev/null && tar xzf echarts-5.5.1.tgz package/dist/echarts.min.js \
        && mv package/dist/echarts.min.js . && rm -rf package echarts-5.5.1.tgz)
fi
cp "$T/echarts.min.js" "$T/assets/echarts/"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES_ARGS \
    -A "$T/assets" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "com.ixrafen.calendarlibrary$PACKAGES" -J "$T/generated-sources/r" -F "$T/resources.ap_"
