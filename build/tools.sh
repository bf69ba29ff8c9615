#!/usr/bin/env bash
# Installs what the build needs beyond Java and Maven, where it is missing: Debian's aapt and the
# framework resources (API 29) that aapt links against.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
