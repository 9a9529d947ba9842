#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Called by the pom (generate-sources) with the build directory:
# - unzips the support library's aars (copied by maven-dependency-plugin): their classes go into classes/
#   (the test-only aars' into test-classes/), their res/ to aapt;
# - runs Debian's aapt over the manifest, src/main/res, src/main/assets and the aars' res/: it writes R.java (for the app
#   and, through --extra-packages, for each aar's package) and the resource apk;
# - writes com/android/tools/test_config.properties onto the test classpath, where Robolectric looks for the apk.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$top/target}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "resources.sh: needs aapt and $fw (apt-get install aapt android-framework-res)"; exit 1; }
mkdir -p "$out/aars-x" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

unpack() {  # $1 aar, $2 where its classes go; returns the unpacked folder in $d
  local name; name=$(basename "$1" .aar); d=$out/aars-x/$name
  if [ ! -f "$2/.aar-$name" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
    touch "$2/.aar-$name"
  fi
}
res=(); pkgs=()
for aar in "$out"/aars/*.aar; do
  unpack "$aar" "$out/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$out"/aars-test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$out/test-classes"; done

gen=$out/aapt-r; rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  --extra-packages "$extra" "${assets[@]}" -I "$fw" -J "$gen" -F "$out/resources.ap_"
# Only changed R files are copied, so that an unchanged R does not make javac compile everything again.
(cd "$gen" && find . -name '*.java') | while read -r f; do
  mkdir -p "$(dirname "$out/generated-sources/r/$f")"
  cmp -s "$gen/$f" "$out/generated-sources/r/$f" || cp "$gen/$f" "$out/generated-sources/r/$f"
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$out/resources.ap_" "$top/src/main/AndroidManifest.xml" \
  > "$out/test-classes/com/android/tools/test_config.properties"
