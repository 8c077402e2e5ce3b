#!/usr/bin/env bash
# Starts the app as Android would: the server stand-in on loopback, then the launcher Activity under Robolectric.
# Prints what the screen shows (its texts) and writes target/screen.png when Robolectric's native graphics draw it.
set -euo pipefail
cd "$(dirname "$0")"
exec ./build.sh -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false "$@"
