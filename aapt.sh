#!/usr/bin/env bash
# Unpacks the library AARs (copied to target/aars by the build), puts their classes on the class
# path and runs Debian's aapt over this app's and the libraries' resources: target/resources.ap_
# for Robolectric, R.java for the app, for package unnamed and for each library package.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aar
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r
res=() packages=(unnamed)
for aar in target/aars/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$out/$name"
    [ -f "$out/$name/classes.jar" ] && unzip -qo "$out/$name/classes.jar" -d target/classes -x 'META-INF/*'
    [ -d "$out/$name/res" ] && res+=(-S "$out/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M AndroidManifest.xml -S res "${res[@]}" -A assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J target/generated-sources/r -F target/resources.ap_
