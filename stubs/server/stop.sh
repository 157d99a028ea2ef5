#!/bin/bash
# Stops the stub server started by start.sh (the pid in stubs/server/run/server.pid).
cd "$(dirname "$0")/../.." || exit 1
PIDFILE=stubs/server/run/server.pid
if [ -f "$PIDFILE" ]; then
    pid=$(cat "$PIDFILE")
    if kill -0 "$pid" 2>/dev/null; then
        kill "$pid"
        for _ in $(seq 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.5; done
        kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
    fi
    rm -f "$PIDFILE"
fi
exit 0
