#!/usr/bin/env python3
"""Stand-in server for the two servers the app talks to, run on this machine.

It plays the viewer's IPTV provider (Xtream `player_api.php`, `get.php` M3U, and the media under
`/live/`, `/movie/`, `/series/`, `/timeshift/`) and the app's own backend (`/api/device/...`,
`/download/version.json` and the APK, `/manage`). Every answer is computed from the data files in
stubs/data/ and the request; the media are a generated WAV tone. The backend's licence side always
refuses: every device is "expired".

    python3 stubs/server/server.py [--port 8080] [--port-file FILE]

With --port 0 it takes a free port and writes it to --port-file (the tests do that).
"""
import argparse
import base64
import hashlib
import io
import json
import math
import os
import struct
import sys
import threading
import time
import urllib.parse
import zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'data')
DAY = 86400


def load(name):
    with open(os.path.join(DATA, name), encoding='utf-8') as f:
        return json.load(f)


PROVIDER = load('provider.json')
BACKEND = load('backend.json')
PINGS = []  # the now-playing reports the backend received


def tone_wav(seconds=180, rate=8000):
    """A mono 8-bit 400 Hz tone of three minutes: the media every stream URL serves."""
    period = bytes(128 + int(100 * math.sin(2 * math.pi * i / 20)) for i in range(20))
    samples = period * (seconds * rate // 20)
    header = struct.pack('<4sI4s4sIHHIIHH4sI', b'RIFF', 36 + len(samples), b'WAVE', b'fmt ', 16, 1, 1, rate,
                         rate, 1, 8, b'data', len(samples))
    return header + samples


def unsigned_apk():
    """An APK-shaped zip with no signature: the update the backend offers."""
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, 'w') as z:
        z.writestr('AndroidManifest.xml', '<manifest package="com.quanerix.tv"/>')
        z.writestr('classes.dex', 'dex\n035\0')
    return buf.getvalue()


MEDIA = tone_wav()
APK = unsigned_apk()


def device_key(mac):
    return hashlib.sha256(('device:' + mac).encode()).hexdigest()[:16]


def account(q):
    for a in PROVIDER['accounts']:
        if a['username'] == q.get('username') and a['password'] == q.get('password'):
            return a
    return None


def category_name(kind, cid):
    for c in PROVIDER[kind + '_categories']:
        if c['category_id'] == cid:
            return c['category_name']
    return ''


def live_stream(s, now):
    return {'num': s['stream_id'], 'name': s['name'], 'stream_type': 'live', 'stream_id': s['stream_id'],
            'stream_icon': '', 'epg_channel_id': s['epg_channel_id'], 'added': str(now - s['added_days_ago'] * DAY),
            'category_id': s['category_id'], 'tv_archive': s['tv_archive'],
            'tv_archive_duration': s.get('tv_archive_duration', 0)}


def vod_stream(s, now):
    return {'num': s['stream_id'], 'name': s['name'], 'stream_type': 'movie', 'stream_id': s['stream_id'],
            'stream_icon': '', 'rating': s['rating'], 'added': str(now - s['added_days_ago'] * DAY),
            'category_id': s['category_id'], 'container_extension': s['container_extension'], 'tmdb': s['tmdb']}


def series_item(s, now):
    return {'series_id': s['series_id'], 'name': s['name'], 'cover': '', 'plot': s['plot'],
            'category_id': s['category_id'], 'last_modified': str(now - s['last_modified_days_ago'] * DAY),
            'tmdb': s['tmdb']}


def programmes(stream_id, start, end):
    """The channel's programmes overlapping [start, end): its titles repeat in fixed slots from 00:00 UTC."""
    titles = PROVIDER['epg']['titles'].get(str(stream_id))
    if not titles:
        return []
    slot = PROVIDER['epg']['programme_minutes'] * 60
    out = []
    t = start - start % slot
    while t < end:
        out.append((t, t + slot, titles[(t // slot) % len(titles)]))
        t += slot
    return out


def epg_entry(stream_id, start, stop, title, archive):
    return {'id': str(start), 'epg_id': str(stream_id), 'title': base64.b64encode(title.encode()).decode(),
            'lang': 'en', 'start': time.strftime('%Y-%m-%d %H:%M:%S', time.gmtime(start)),
            'end': time.strftime('%Y-%m-%d %H:%M:%S', time.gmtime(stop)), 'description': '',
            'channel_id': str(stream_id), 'start_timestamp': str(start), 'stop_timestamp': str(stop),
            'has_archive': 1 if archive else 0}


def player_api(q, now):
    acc = account(q)
    if acc is None:
        return {'user_info': {'auth': 0}}
    action = q.get('action', '')
    cat = q.get('category_id')
    if action == '':
        return {'user_info': {'auth': 1, 'username': acc['username'], 'password': acc['password'],
                              'status': acc['status'], 'exp_date': str(now + acc['exp_days'] * DAY),
                              'is_trial': acc['is_trial'], 'active_cons': '0',
                              'max_connections': str(acc['max_connections'])},
                'server_info': {'timestamp_now': now}}
    if action in ('get_live_categories', 'get_vod_categories', 'get_series_categories'):
        return PROVIDER[action[4:-11] + '_categories']
    if action == 'get_live_streams':
        return [live_stream(s, now) for s in PROVIDER['live_streams'] if cat in (None, s['category_id'])]
    if action == 'get_vod_streams':
        return [vod_stream(s, now) for s in PROVIDER['vod_streams'] if cat in (None, s['category_id'])]
    if action == 'get_series':
        return [series_item(s, now) for s in PROVIDER['series'] if cat in (None, s['category_id'])]
    if action == 'get_vod_info':
        for s in PROVIDER['vod_streams']:
            if str(s['stream_id']) == q.get('vod_id'):
                info = dict(s['info'], name=s['name'], rating=s['rating'], tmdb_id=s['tmdb'])
                return {'info': info, 'movie_data': vod_stream(s, now)}
        return {'info': [], 'movie_data': []}
    if action == 'get_series_info':
        for s in PROVIDER['series']:
            if str(s['series_id']) == q.get('series_id'):
                episodes = {}
                for season, titles in s['seasons'].items():
                    episodes[season] = [
                        {'id': '%d%s%02d' % (s['series_id'], season, n), 'episode_num': n, 'season': int(season),
                         'title': '%s - S%02dE%02d - %s' % (s['name'], int(season), n, t),
                         'container_extension': 'mp4', 'info': {'movie_image': ''}}
                        for n, t in enumerate(titles, 1)]
                return {'info': {'name': s['name'], 'tmdb': s['tmdb'], 'plot': s['plot']}, 'episodes': episodes}
        return {'info': [], 'episodes': []}
    if action == 'get_short_epg':
        limit = int(q.get('limit', '4'))
        progs = programmes(q.get('stream_id'), now, now + DAY)[:limit]
        return {'epg_listings': [epg_entry(q.get('stream_id'), a, b, t, False) for a, b, t in progs]}
    if action == 'get_simple_data_table':
        sid = q.get('stream_id')
        stream = next((s for s in PROVIDER['live_streams'] if str(s['stream_id']) == sid), None)
        days = stream.get('tv_archive_duration', 0) if stream and stream['tv_archive'] else 0
        start = now - days * DAY if days else now
        return {'epg_listings': [epg_entry(sid, a, b, t, days and b <= now)
                                 for a, b, t in programmes(sid, start, now + DAY)]}
    return []


def m3u(q, host):
    acc = account(q)
    if acc is None:
        return None
    if acc.get('playlist') == 'empty':  # an account whose provider sends an empty answer
        return ''
    user, pw = acc['username'], acc['password']
    ext = q.get('output', 'ts')
    lines = ['#EXTM3U']
    for s in PROVIDER['live_streams']:
        lines.append('#EXTINF:-1 tvg-id="%s" tvg-name="%s" tvg-logo="" group-title="%s",%s' % (
            s['epg_channel_id'], s['name'], category_name('live', s['category_id']), s['name']))
        lines.append('%s/live/%s/%s/%d.%s' % (host, user, pw, s['stream_id'], ext))
    for s in PROVIDER['vod_streams']:
        lines.append('#EXTINF:-1 tvg-name="%s" group-title="%s",%s' % (
            s['name'], category_name('vod', s['category_id']), s['name']))
        lines.append('%s/movie/%s/%s/%d.%s' % (host, user, pw, s['stream_id'], s['container_extension']))
    for s in PROVIDER['series']:
        for season, titles in s['seasons'].items():
            for n, t in enumerate(titles, 1):
                name = '%s S%02dE%02d %s' % (s['name'], int(season), n, t)
                lines.append('#EXTINF:-1 tvg-name="%s" group-title="Series: %s",%s' % (
                    name, category_name('series', s['category_id']), name))
                lines.append('%s/series/%s/%s/%d%s%02d.mp4' % (host, user, pw, s['series_id'], season, n))
    return '\n'.join(lines) + '\n'


def registered(body):
    mac = body.get('mac', '')
    return bool(mac) and body.get('key') == device_key(mac)


def playlist_url(p, host):
    if 'xtream' in p:
        return '%s/player_api.php?username=%s&password=%s' % (host, p['xtream']['username'], p['xtream']['password'])
    return '%s/get.php?username=%s&password=%s&type=m3u_plus&output=ts' % (host, p['m3u']['username'], p['m3u']['password'])


def subtitle_search(q):
    results = []
    langs = [l for l in q.get('languages', '').split(',') if l]
    for s in BACKEND['subtitles']:
        if langs and s['lang'] not in langs:
            continue
        if q.get('type', 'movie') != s['type']:
            continue
        tmdb = q.get('tmdb_id') or q.get('parent_tmdb_id')
        if tmdb:
            if tmdb != s['tmdb_id']:
                continue
        elif q.get('query', '').lower() not in s['query'].lower() or not q.get('query'):
            continue
        if s['type'] == 'episode' and (str(s['season']) != q.get('season_number') or
                                       str(s['episode']) != q.get('episode_number')):
            continue
        results.append({'file_id': s['file_id'], 'lang': s['lang'], 'name': s['name'], 'downloads': s['downloads'],
                        'hash_match': s['moviehash'] == q.get('moviehash'),
                        'machine': s['machine'], 'hi': s['hi']})
    results.sort(key=lambda r: -r['downloads'])
    return {'results': results}


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        pass

    def handle_one_request(self):
        # A TLS handshake on this plain-HTTP port (the app tries https first) is answered in plain
        # HTTP at once, which the client's TLS layer rejects, instead of waiting for a line end.
        try:
            first = self.rfile.peek(1)[:1]
        except (OSError, ValueError):
            first = b''
        if first == b'\x16':
            self.wfile.write(b'HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n')
            self.close_connection = True
            return
        super().handle_one_request()

    def host(self):
        return 'http://' + self.headers.get('Host', '127.0.0.1')

    def send(self, code, body, ctype='application/json', extra=None):
        if not isinstance(body, bytes):
            body = (body if isinstance(body, str) else json.dumps(body, ensure_ascii=False)).encode()
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        for k, v in (extra or {}).items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(body)

    def send_bytes(self, data, ctype):
        rng = self.headers.get('Range')
        if rng and rng.startswith('bytes='):
            a, _, b = rng[6:].partition('-')
            start = int(a) if a else max(0, len(data) - int(b))
            end = int(b) if a and b else len(data) - 1
            end = min(end, len(data) - 1)
            self.send(206, data[start:end + 1], ctype, {'Content-Range': 'bytes %d-%d/%d' % (start, end, len(data)),
                                                        'Accept-Ranges': 'bytes'})
        else:
            self.send(200, data, ctype, {'Accept-Ranges': 'bytes'})

    def body(self):
        n = int(self.headers.get('Content-Length') or 0)
        raw = self.rfile.read(n) if n else b''
        try:
            return json.loads(raw.decode() or '{}')
        except ValueError:
            return {}

    def do_HEAD(self):
        self.do_GET()

    def do_GET(self):
        url = urllib.parse.urlsplit(self.path)
        q = dict(urllib.parse.parse_qsl(url.query))
        path = url.path
        now = int(time.time())
        if path == '/player_api.php':
            return self.send(200, player_api(q, now))
        if path == '/get.php' or path.startswith('/m3u/'):
            if path.startswith('/m3u/'):  # a plain playlist file: /m3u/<user>/<password>.m3u
                parts = path[5:].rsplit('.', 1)[0].split('/')
                q = {'username': parts[0], 'password': parts[-1]}
            text = m3u(q, self.host())
            return self.send(200, text, 'audio/x-mpegurl') if text is not None else self.send(401, '')
        if path.split('/')[1:2] and path.split('/')[1] in ('live', 'movie', 'series', 'timeshift'):
            parts = path.split('/')
            if account({'username': parts[2] if len(parts) > 2 else '', 'password': parts[3] if len(parts) > 3 else ''}) is None:
                return self.send(403, '')
            return self.send_bytes(MEDIA, 'audio/wav')
        if path == '/api/device/playlists':
            if not registered(q):
                return self.send(403, {'error': 'Uređaj nije registrovan.'})
            # `server` is the address this backend answers on: the app switches to it once the sync is done.
            return self.send(200, {'playlists': [{'id': p['id'], 'name': p['name'], 'url': playlist_url(p, self.host()),
                                                  'epg': p['epg'], 'protected': bool(p['pin'])}
                                                 for p in BACKEND['playlists']], 'server': self.host()})
        if path == '/api/device/settings':
            if not registered(q):
                return self.send(403, {'error': 'Uređaj nije registrovan.'})
            # the device's settings: the admin's choices in the data, and the link its QR code shows
            return self.send(200, dict(BACKEND['settings'], about=BACKEND['about'],
                                       qr_playlist='%s/manage?mac=%s' % (self.host(), urllib.parse.quote(q['mac']))))
        if path == '/api/device/subs':
            if not registered(q):
                return self.send(403, {'error': 'Uređaj nije registrovan.'})
            return self.send(200, subtitle_search(q))
        if path == '/api/device/subs/download':
            if not registered(q):
                return self.send(403, {'error': 'Uređaj nije registrovan.'})
            sub = next((s for s in BACKEND['subtitles'] if str(s['file_id']) == q.get('file_id')), None)
            if sub is None:
                return self.send(404, {'error': 'Prevod nije pronađen.'})
            if 'error' in sub:
                return self.send(410, {'error': sub['error']})
            return self.send(200, sub['srt'], 'application/x-subrip')
        if path == '/api/device/pings':
            return self.send(200, {'pings': PINGS})
        if path == '/download/version.json':
            return self.send(200, BACKEND['version'])
        if path == '/download/' + BACKEND['version']['apk']:
            return self.send_bytes(APK, 'application/vnd.android.package-archive')
        if path == '/manage':
            listed = ''.join('<li>%s</li>' % p['name'] for p in BACKEND['playlists'])
            return self.send(200, '<html><body><h1>Playlists of %s</h1><ul>%s</ul></body></html>' % (
                q.get('mac', ''), listed), 'text/html')
        self.send(404, {'error': 'not found'})

    def do_POST(self):
        path = urllib.parse.urlsplit(self.path).path
        body = self.body()
        if path == '/api/device/register':
            mac = body.get('mac', '')
            if not mac:
                return self.send(400, {'error': 'mac required'})
            # The licence side always refuses: every device is expired, its trial over some days ago.
            lic = BACKEND['licence']
            expiry = (int(time.time()) // DAY - lic['trial_ended_days_ago']) * DAY * 1000
            return self.send(200, {'key': device_key(mac), 'status': 'expired', 'expiry': expiry,
                                   'plan': lic['plan'], 'price': lic['price'], 'account': body.get('name', '')})
        if path == '/api/device/check-pin':
            if not registered(body):
                return self.send(403, {'error': 'Uređaj nije registrovan.'})
            p = next((p for p in BACKEND['playlists'] if p['id'] == body.get('id')), None)
            if p is not None and p['pin'] and p['pin'] == body.get('pin'):
                return self.send(200, {'ok': True})
            return self.send(403, {'error': 'Pogrešan PIN'})
        if path == '/api/device/ping':
            if not registered(body):
                return self.send(403, {'error': 'Uređaj nije registrovan.'})
            PINGS.append(body)
            return self.send(200, {'ok': True})
        self.send(404, {'error': 'not found'})


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--port', type=int, default=8080)
    ap.add_argument('--port-file')
    args = ap.parse_args()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    port = server.server_address[1]
    if args.port_file:
        with open(args.port_file + '.tmp', 'w') as f:
            f.write(str(port))
        os.replace(args.port_file + '.tmp', args.port_file)
    print('stand-in server on http://127.0.0.1:%d' % port, flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
