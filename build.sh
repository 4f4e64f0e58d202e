#!/usr/bin/env bash
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
cap=node_modules/@capacitor/android/capacitor/src/main
link=() pkgs=com.getcapacitor.android
for a in target/deps/*.aar; do
    d=${a%.aar}
    unzip -qo "$a" -d "$d"
    unzip -qo "$d/classes.jar" -d target/classes
    pkgs+=:$(grep -o 'package="[^"]*' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    [ -d "$d/res" ] && aapt2 compile --dir "$d/res" -o "$d.zip" && link+=(-R "$d.zip")
done
aapt2 compile --dir $cap/res -o target/cap.zip
aapt2 compile --dir src/main/res -o target/app.zip
awk '/class [a-z]+ \{/ {t = $5} / int / {n = $4; if (t == "style") gsub("_", ".", n); sub(";", "", $6); print "fr.fentalin.view:" t "/" n " = " $6}' \
    src/main/java/fr/fentalin/view/R.java > target/ids.txt
aapt2 link -o target/res.apk -I target/deps/android-all-*.jar --manifest src/main/AndroidManifest.xml \
    "${link[@]}" -R target/cap.zip -R target/app.zip --auto-add-overlay -A src/main/assets -A $cap/assets \
    --java target/gen --non-final-ids --extra-packages $pkgs --stable-ids target/ids.txt
cp -r src/main/java/. $cap/java/. target/gen
mvn test
