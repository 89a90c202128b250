#!/bin/sh
# Makes R.java (for the app, the stand-ins and every unpacked AAR with resources) and the resource apk with
# Debian's aapt. Called by the pom in generate-sources, after the AARs are unpacked into target/aar.
set -e
packages=$(for d in target/aar/*/; do
    [ -s "${d}R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1
done | sort -u | tr '\n' ':')
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res -S stubs/res $(for d in target/aar/*/res; do printf -- '-S %s ' "$d"; done) \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${packages}com.youyi.yyviewsdklibrary" \
    -J target/generated-sources/r -F target/resources.ap_
