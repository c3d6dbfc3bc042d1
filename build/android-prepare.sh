#!/usr/bin/env bash
# Android build step for plain Maven; exec-maven-plugin runs it in generate-sources (see pom.xml).
#   in : target/aar/main/*.aar  compile+runtime AARs   (copied by maven-dependency-plugin)
#        target/aar/test/*.aar  test-only AARs, e.g. androidx.test:monitor
#   out: target/aar-libs/{main,test}/aar-*.jar  classes.jar + libs/*.jar of those AARs, merged
#        target/generated-sources/aapt/        R.java for the app package and every AAR package
#        target/android/resources.ap_          compiled resources + binary manifest (Robolectric)
# Needs: apt-get install -y aapt android-framework-res unzip   (and a JDK for `jar`)
set -euo pipefail

basedir=${1:?basedir}
out=${2:?build directory}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}
manifest=$basedir/src/main/AndroidManifest.xml

for tool in "$aapt" unzip jar; do
  command -v "$tool" >/dev/null || { echo "android-prepare: '$tool' not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-prepare: $framework missing (apt-get install -y android-framework-res)" >&2; exit 1; }

# 1. Extract each AAR next to itself, merge its classes into one jar per scope.
for scope in main test; do
  stage=$out/aar-classes/$scope
  rm -rf "$stage" "$out/aar-libs/$scope"
  mkdir -p "$stage" "$out/aar-libs/$scope" "$out/aar/$scope"
  for aar in "$out/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$stage"
    done
  done
  rm -f "$stage/META-INF/MANIFEST.MF"
  jar cfM0 "$out/aar-libs/$scope/aar-$scope.jar" -C "$stage" .
done

# 2. aapt: the app's res first (on a conflict the first -S wins), then every AAR's res.
res_args=(-S "$basedir/src/main/res")
asset_args=()
[ -d "$basedir/src/main/assets" ] && asset_args+=(-A "$basedir/src/main/assets")
packages=()
for dir in "$out/aar/main"/*/; do
  [ -d "${dir}res" ] && [ -n "$(ls -A "${dir}res")" ] && res_args+=(-S "${dir}res")
  [ -d "${dir}assets" ] && [ -n "$(ls -A "${dir}assets")" ] && asset_args+=(-A "${dir}assets")
  # Library code references <its manifest package>.R: every AAR with resources or symbols gets one.
  if [ -s "${dir}R.txt" ] || [ -d "${dir}res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
packages+=(com.norbenix.util)  # com.norbenix.util.R for norbenix PopupUtil
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

gen=$out/generated-sources/aapt
rm -rf "$gen" "$out/android"
mkdir -p "$gen" "$out/android"
"$aapt" package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" \
  -J "$gen" --extra-packages "$extra" \
  -F "$out/android/resources.ap_"
echo "android-prepare: $(ls "$out/aar/main"/*.aar 2>/dev/null | wc -l) main AARs, $(ls "$out/aar/test"/*.aar 2>/dev/null | wc -l) test AARs, R classes: com.jx.tianchents + ${extra//:/ }"
