#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars and compiles the app's resources with theirs:
# the AARs' classes go to target/aar-classes, R.java to target/generated-sources/r and the
# resource package that Robolectric reads to target/resources.ap_.
set -eu
cd "$(dirname "$0")/target"
rm -rf aar-classes generated-sources/r
mkdir -p aar-classes generated-sources/r
res=() packages=()
for aar in aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d aar-classes; fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    -J generated-sources/r --extra-packages "$extra" -F resources.ap_
