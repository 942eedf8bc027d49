#!/usr/bin/env bash
# Run by pom.xml: puts each AAR's classes.jar on the class path, then has aapt make target/app.apk and R, which it compiles.
set -e
cd target
res=() packages=
for aar in aar/*.aar; do
  unzip -qo "$aar" -d "${aar%.aar}"
  unzip -qo "${aar%.aar}/classes.jar" -d classes
  if [ -d "${aar%.aar}/res" ]; then
    res+=(-S "${aar%.aar}/res")
    packages+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar%.aar}/AndroidManifest.xml"):
  fi
done
mkdir -p r
aapt package -f -m --auto-add-overlay -J r -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" --extra-packages "${packages%:}" -I /usr/share/android-framework-res/framework-res.apk -F app.apk
javac -d classes $(find r -name R.java)
