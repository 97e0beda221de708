#!/usr/bin/env bash
# Installs the Debian packages the build needs when they are missing: aapt makes R and the
# resource apk against Debian's framework-res.apk, and unzip opens the AARs.
set -euo pipefail
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update
  apt-get install -y "${need[@]}"
fi
