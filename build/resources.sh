#!/bin/sh
# Unpacks the copied AARs, links all resources with Debian's aapt and points Robolectric at them.
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar-x $t/classes/com/android/tools $t/test-classes $t/generated-sources/r
res=""
packages=""
for aar in $t/aar/*/*.aar; do
	dir=$t/aar-x/$(basename "$aar" .aar)
	unzip -qo "$aar" -d "$dir"
	out=$t/classes
	[ "$(basename "$(dirname "$aar")")" = test ] && out=$t/test-classes
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
	done
	if [ "$out" = $t/classes ] && [ -d "$dir/res" ]; then
		res="$res -S $dir/res"
		packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
	fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
	--extra-packages "${packages#:}" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk \
	-J $t/generated-sources/r -F $t/resources.ap_
cat > $t/classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.eltetia.autumn.nwacc.pstr
END
