#!/usr/bin/env bash
# Starts NearMe: the local server (stubs/localserver) and the MicroEmulator window, whose every
# http:// request goes to that server through the JVM's proxy settings. The window runs under the
# launcher (stubs/launcher), which reads item commands and map keys from this terminal.
set -e
cd "$(dirname "$0")"
PORT=${PORT:-8089}
mvn -q package -DskipTests dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="target/classes:$(cat target/classpath.txt)"
java -cp "$CP" localserver.LocalServer "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 1
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" ${LOCATION:+-Dlocation.position=$LOCATION} \
    -cp "$CP" launcher.Launcher --resizableDevice 240 320 --rms file --propertiesjad src/main/jad/NearMe.jad applogic.NearMe
