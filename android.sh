#!/usr/bin/env bash
# Run by pom.xml: puts each AAR's classes.jar on the class path, then has aapt make target/app.apk and R, which it compiles.
set -e
cd target
res=() packages=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"):
  fi
done
mkdir -p r
aapt package -f -m --auto-add-overlay -J r -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" --extra-packages "${packages%:}" -I /usr/share/android-framework-res/framework-res.apk -F app.apk
javac -d classes $(find r -name R.java)
