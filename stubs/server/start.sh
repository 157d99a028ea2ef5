#!/bin/bash
# Starts the stub server (stubs/server/StubServer.java) in the background on 127.0.0.1:80 and :443.
# On first use (or when stubs/hosts is newer) it makes, in stubs/server/run/, a self-signed key
# (server.p12) whose certificate names every host in stubs/hosts plus 127.0.0.1, and a trust
# store holding that certificate (truststore.jks, password changeit) for the app's JVM.
# Waits up to 60 s until the server answers. Already running and answering: exits 0.
set -u
cd "$(dirname "$0")/../.." || exit 1          # the project root
RUN=stubs/server/run
PW=changeit
mkdir -p "$RUN"

answers() { curl -s -o /dev/null --max-time 2 http://127.0.0.1/api/method/memes.list; }
running() { [ -f "$RUN/server.pid" ] && kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null; }

if answers; then echo "stub server already answering"; exit 0; fi

if [ ! -f "$RUN/server.p12" ] || [ ! -f "$RUN/truststore.jks" ] || [ stubs/hosts -nt "$RUN/server.p12" ]; then
    san=$(awk '!/^[[:space:]]*#/ { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' stubs/hosts)ip:127.0.0.1
    rm -f "$RUN/server.p12" "$RUN/truststore.jks" "$RUN/server.crt"
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub server" \
        -ext "SAN=$san" -keystore "$RUN/server.p12" -storetype PKCS12 -storepass $PW -keypass $PW >/dev/null 2>&1 &&
    keytool -exportcert -rfc -alias stub -keystore "$RUN/server.p12" -storepass $PW -file "$RUN/server.crt" >/dev/null 2>&1 &&
    keytool -importcert -noprompt -alias stub -file "$RUN/server.crt" -keystore "$RUN/truststore.jks" \
        -storetype JKS -storepass $PW >/dev/null 2>&1 || { echo "keytool failed" >&2; exit 1; }
    rm -f "$RUN/server.crt"
fi

if ! running; then
    nohup java -Djava.awt.headless=true stubs/server/StubServer.java stubs/server/data "$RUN" \
        >"$RUN/server.log" 2>&1 </dev/null &
    echo $! >"$RUN/server.pid"
fi

for _ in $(seq 120); do
    if answers; then echo "stub server up (pid $(cat "$RUN/server.pid"))"; exit 0; fi
    if ! running; then echo "stub server exited; see $RUN/server.log:" >&2; tail -20 "$RUN/server.log" >&2; exit 1; fi
    sleep 0.5
done
echo "stub server did not answer within 60 s; see $RUN/server.log" >&2
exit 1
