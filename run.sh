#!/usr/bin/env bash
# Builds the MIDlet, starts the app server stand-in on 127.0.0.1 and opens the MIDlet in
# MicroEmulator's window, its HTTP sent through that stand-in. The stand-in stops when the
# window closes. APP_SERVER_PORT picks the port (default 8765).
set -euo pipefail
cd "$(dirname "$0")"
port="${APP_SERVER_PORT:-8765}"
mvn -B -q -DskipTests compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=runtime
cp="target/classes:$(cat target/classpath.txt)"
java -cp "$cp" appserver.AppServer "$port" &
server=$!
trap 'kill "$server" 2>/dev/null' EXIT
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" -cp "$cp" org.microemu.app.Main \
  --appclassloader system --resizableDevice 240 320 engine.ui.EngineMidlet
