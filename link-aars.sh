#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks each AAR that the build copied to target/aar: its classes
# go to target/classes (test-only AARs to target/test-classes), and its res/ is linked with the app's
# res/ and assets/ in one aapt run, which writes R.java for the app and each AAR, and target/app.apk.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "aar/$name" && (cd "aar/$name" && jar xf "../all/$name.aar")
  classes=test-classes
  if [ -e "aar/main/$name.aar" ]; then
    classes=classes
    [ -d "aar/$name/res" ] && res+=(-S "target/aar/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml")")
  fi
  mkdir -p "$classes" && (cd "$classes" && jar xf "../aar/$name/classes.jar")
done
cd ..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/generated-sources/r -F target/app.apk
