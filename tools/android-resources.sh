#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (target/test-aars for tests) onto the
# class paths, then has aapt make R for the app and for every AAR package with resources,
# and the binary resource file that Robolectric reads.
# Usage: tools/android-resources.sh AAPT FRAMEWORK_RES_APK
set -e
AAPT=${1:-aapt}; FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes
for f in $T/aars/*.aar $T/test-aars/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar); d=$T/aar/$n
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
  case "$f" in $T/test-aars/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$j" ] && unzip -qo "$j" -d "$out"
  done
done
rm -f $T/classes/META-INF/*.SF $T/classes/META-INF/*.RSA $T/classes/META-INF/*.DSA
S=(); P=()
for d in $T/aar/*; do
  case "$d" in *androidx.test*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${P[*]}")
"$AAPT" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"
