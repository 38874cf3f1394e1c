#!/usr/bin/env python3
"""Stand-in for the parking server, which is not in this repository: serves the lot list with
its live state from parking.json beside this file, read anew on each request, at
http://localhost:8765/parking.json, the address in the app's Application.PARKING_URL."""
import http.server
import os

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'parking.json')


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        if self.path != '/parking.json':
            self.send_error(404)
            return
        with open(DATA, 'rb') as f:
            body = f.read()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


http.server.ThreadingHTTPServer(('localhost', 8765), Handler).serve_forever()
