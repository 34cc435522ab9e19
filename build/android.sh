#!/usr/bin/env bash
# Prepares what Maven cannot: the sources in the build (src/main/java less build/excluded-sources.txt),
# the AARs' classes on the class path, and R classes plus a resource APK made by Debian's aapt2.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: every file under src/main/java whose path does not start with a line of the list.
rm -rf $T/app-src && mkdir -p $T/app-src
grep -v '^\s*\(#\|$\)' build/excluded-sources.txt > $T/excluded.tmp || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) |
  awk 'FILENAME==ARGV[1] { ex[++n]=$0; next } { for (i=1;i<=n;i++) if (index($0, ex[i])==1) next; print }' $T/excluded.tmp - > $T/sources.txt
(cd src/main/java && tar -cf - -T ../../../$T/sources.txt) | tar -C $T/app-src -xf -

# 2. AARs: classes onto the class path (target/classes), resources compiled for aapt2.
rm -rf $T/aapt && mkdir -p $T/aapt $T/classes $T/generated-sources/r
extra=()
links=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aapt/$name
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir.zip"
    links+=(-R "$dir.zip")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/aapt/app.zip
# Every resource set is an overlay, applied in order: a later one wins a name, so the app's own
# resources, last, win over the libraries' resources of the same name.
pkgs=$(IFS=:; echo "${extra[*]}")
aapt2 link -o $T/aapt/resources.apk -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --auto-add-overlay "${links[@]}" -R $T/aapt/app.zip \
  --extra-packages "$pkgs" --no-version-vectors

# 3. Robolectric finds the manifest and resources through this file on the test class path.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.apk
android_custom_package=com.teldabex.app
CFG
