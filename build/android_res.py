#!/usr/bin/env python3
"""Build step (Maven, generate-sources): makes the Android parts that Gradle would make.

1. Unpacks the classes of every AAR on the classpath (target/aars.txt) into target/classes.
2. Compiles every AAR's res/ and src/main/res with Debian's aapt2 and links them with the manifest and
   assets into target/resources.ap_, each resource pinned to the number the given R.java files give it
   (--stable-ids), and writes R.java for the AAR packages that have no hand-given R.java.
3. Checks every pin against what aapt2 gave and fails on a mismatch.

Usage: android_res.py <target dir>"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.elrarix.image.eldaren'

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(target)
java_src = os.path.join(base, 'src/main/java')
work = os.path.join(target, 'android')
os.makedirs(work, exist_ok=True)


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def stamp_ok(path, key):
    return os.path.exists(path) and open(path).read() == key


# ---- 1. the AARs' classes ----
aars = [p for p in open(os.path.join(target, 'aars.txt')).read().strip().split(os.pathsep) if p.endswith('.aar')]
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)
aar_res = []  # (package, compiled zip, has R.txt symbols)
for aar in aars:
    key = aar + str(os.path.getmtime(aar))
    name = hashlib.sha1(aar.encode()).hexdigest()[:12]
    d = os.path.join(work, name)
    stamp = d + '.stamp'
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        if not stamp_ok(stamp, key):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
            z.extractall(d)
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as j:
                        for member in j.namelist():
                            if member.endswith('.class') and not member.startswith('META-INF/'):
                                j.extract(member, classes)
    # the old support library gives BGABanner its classes only: its res would clash with AndroidX
    if '/com/android/support/' in aar.replace(os.sep, '/'):
        open(stamp, 'w').write(key)
        continue
    res = os.path.join(d, 'res')
    zip_out = d + '.zip'
    if not stamp_ok(stamp, key) or not os.path.exists(zip_out):
        if os.path.isdir(res) and os.listdir(res):
            # API 29 framework-res: drop -v3x folders, inline material's <macro>s, make android:lStar local
            for sub in glob.glob(os.path.join(res, '*-v3[0-9]*')):
                shutil.rmtree(sub)
            macros = {}
            files = glob.glob(os.path.join(res, '*', '*.xml'))
            for f in files:
                t = open(f, encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                    macros[m.group(1)] = m.group(2).strip()
            for f in files:
                t = open(f, encoding='utf-8').read()
                n = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
                n = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], n)
                n = n.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                n = re.sub(r'\s+android:lStar="[^"]*"', '', n)
                if n != t:
                    open(f, 'w', encoding='utf-8').write(n)
            run(['aapt2', 'compile', '--dir', res, '-o', zip_out])
        else:
            zipfile.ZipFile(zip_out, 'w').close()
        open(stamp, 'w').write(key)
    rtxt = os.path.join(d, 'R.txt')
    aar_res.append((pkg, zip_out, os.path.exists(rtxt) and os.path.getsize(rtxt) > 0))

# ---- 2. stable ids from the given R.java files ----
given = {}  # (type, name) -> id
given_packages = set()
for rfile in glob.glob(os.path.join(java_src, '**', 'R.java'), recursive=True):
    text = open(rfile, encoding='utf-8').read()
    given_packages.add(re.search(r'^package ([\w.]+);', text, re.M).group(1))
    rtype = None
    for line in text.splitlines():
        m = re.search(r'static final class (\w+)', line)
        if m:
            rtype = m.group(1)
            continue
        f = re.search(r'public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if f and rtype != 'styleable':
            given[(rtype, f.group(1))] = int(f.group(2), 0)
ids_file = os.path.join(work, 'stable-ids.txt')
with open(ids_file, 'w') as out:
    for (rtype, name), value in sorted(given.items(), key=lambda kv: kv[1]):
        out.write('%s:%s/%s = 0x%08x\n' % (APP_PACKAGE, rtype, name, value))

# ---- 3. app res and link ----
app_zip = os.path.join(work, 'app-res.zip')
if os.path.exists(app_zip):
    os.remove(app_zip)
run(['aapt2', 'compile', '--dir', os.path.join(base, 'src/main/res'), '-o', app_zip])
r_dir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
rtxt = os.path.join(target, 'R.txt')
extra = sorted({p for p, _, has in aar_res if has and p not in given_packages and p != APP_PACKAGE})
cmd = ['aapt2', 'link', '-o', os.path.join(target, 'resources.ap_'),
       '--manifest', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
       '-A', os.path.join(base, 'src/main/assets'), '--auto-add-overlay', '--no-version-vectors',
       '--stable-ids', ids_file, '--java', r_dir, '--non-final-ids', '--output-text-symbols', rtxt]
if extra:
    cmd += ['--extra-packages', ':'.join(extra)]
for _, z, _ in reversed(aar_res):
    cmd += ['-R', z]
cmd += ['-R', app_zip]
run(cmd)
for pkg in given_packages | {APP_PACKAGE}:
    f = os.path.join(r_dir, pkg.replace('.', '/'), 'R.java')
    if os.path.exists(f):
        os.remove(f)

# ---- 4. every pin must have the given number ----
linked = {}
for line in open(rtxt):
    parts = line.split()
    if len(parts) == 4 and parts[0] == 'int' and parts[1] != 'styleable':
        linked[(parts[1], parts[2])] = int(parts[3], 16)
wrong = ['%s/%s: given 0x%08x, linked 0x%08x' % (t, n, v, linked[(t, n)])
         for (t, n), v in given.items() if (t, n) in linked and linked[(t, n)] != v]
if wrong:
    sys.exit('resource ids differ from the given R.java files:\n  ' + '\n  '.join(wrong))
missing = sorted('%s/%s' % k for k in given if k not in linked)
with open(os.path.join(target, 'unwritten-resources.txt'), 'w') as out:
    out.write('\n'.join(missing) + '\n')
print('android_res: %d AARs, %d pinned ids, %d given names not written (target/unwritten-resources.txt)'
      % (len(aars), len(given) - len(missing), len(missing)))
