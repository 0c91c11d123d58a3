#!/usr/bin/env python3
"""Android resource/AAR step of the Maven build (called by exec-maven-plugin in generate-sources).

 1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath);
 2. puts each AAR's classes.jar and libs/*.jar on the class path by unpacking them into
    target/classes (compile/runtime AARs) or target/test-classes (test-only AARs);
 3. rewrites, in the unpacked copies of the AARs' res/ folders, what Debian's aapt (v1, API 29)
    cannot read (see sanitize());
 4. runs aapt once: app R.java (-J), R.txt, and the binary resources package (.ap_);
 5. writes an R class for every library package, from that library's R.txt and the final ids;
 6. writes com/android/tools/test_config.properties for Robolectric's binary resources mode.
"""
import argparse, os, re, shutil, subprocess, sys, zipfile

MAX_API = 29  # Debian's aapt links against API 29's framework-res.apk


def public_framework_attrs(aapt, framework_apk):
    out = subprocess.run([aapt, 'dump', 'resources', framework_apk],
                         capture_output=True, text=True, check=True).stdout
    return set(re.findall(r'spec resource 0x0101[0-9a-f]+ android:attr/(\w+): flags=0x40000000', out))


def sanitize(aapt, framework_apk, res_dirs):
    """Rewrite aapt2-only or post-API-29 constructs; returns the (styleable, attr) pairs dropped."""
    known = public_framework_attrs(aapt, framework_apk)
    # pass 1: collect aapt2-only <macro> resources and every attr name declared by the libraries
    macros, lib_attrs = {}, set()
    macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
    for rd in res_dirs:
        for sub in os.listdir(rd):
            if sub.startswith('values'):
                for f in os.listdir(os.path.join(rd, sub)):
                    t = open(os.path.join(rd, sub, f), encoding='utf-8').read()
                    for m in macro_re.finditer(t):
                        macros[m.group(1)] = m.group(2).strip()
                    lib_attrs.update(re.findall(r'<attr\s+(?:format="[^"]*"\s+)?name="(\w+)"', t))

    def expand(t):
        for _ in range(10):
            n = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
            if n == t:
                break
            t = n
        return t

    stripped = set()  # (styleable, attr) pairs removed from declare-styleables

    def unknown(a):
        return a not in known

    def fix_styleable(m):
        name, body = m.group(1), m.group(2)
        def drop(am):
            a = am.group(1)
            if unknown(a):
                stripped.add((name, a))
                return ''
            return am.group(0)
        body = re.sub(r'<attr\s+name="android:(\w+)"\s*/>', drop, body)
        return '<declare-styleable name="%s">%s</declare-styleable>' % (name, body)

    def fix_item(m):  # <item name="android:X"> in a style
        a = m.group(1)
        if not unknown(a):
            return m.group(0)
        if a in lib_attrs:  # e.g. android:lStar -> lStar (androidx.core's own twin attr)
            return m.group(0).replace('android:' + a, a, 1)
        return ''

    def fix_xml_attr(m):  # android:X="..." on an element of a layout/color/drawable file
        a = m.group(1)
        if not unknown(a):
            return m.group(0)
        if a in lib_attrs:
            return ' app:%s=%s' % (a, m.group(2))
        return ''

    for rd in res_dirs:
        for sub in sorted(os.listdir(rd)):
            d = os.path.join(rd, sub)
            m = re.search(r'-v(\d+)$', sub)
            if m and int(m.group(1)) > MAX_API:
                shutil.rmtree(d)   # e.g. values-v31 (system_accent colors), color-v31
                continue
            for f in os.listdir(d):
                p = os.path.join(d, f)
                if not f.endswith('.xml'):
                    continue
                t = open(p, encoding='utf-8').read()
                o = t
                if sub.startswith('values'):
                    t = macro_re.sub('', t)
                    t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                    t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                    # aapt2 allows fractions in <dimen>; aapt1 needs an explicit format
                    t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                               r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
                    # aapt1 refuses to re-declare the format of a framework attr in a styleable
                    t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
                    t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
                    t = re.sub(r'<declare-styleable\s+name="([^"]+)"\s*>(.*?)</declare-styleable>', fix_styleable, t, flags=re.S)
                    t = re.sub(r'<item\s+name="android:(\w+)"\s*(?:/>|>.*?</item>)', fix_item, t, flags=re.S)
                else:
                    # aapt1 cannot resolve forward references to ids declared later with @+id
                    t = re.sub(r'"@id/', '"@+id/', t)
                    t = re.sub(r'\sandroid:(\w+)=("[^"]*")', fix_xml_attr, t)
                    if ' app:' in t and 'xmlns:app=' not in t:
                        t = re.sub(r'(<[\w.:-]+)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', t, count=1)
                t = expand(t)
                if t != o:
                    open(p, 'w', encoding='utf-8').write(t)
    return sorted(stripped)


ap = argparse.ArgumentParser()
ap.add_argument('--aars-main', required=True)
ap.add_argument('--aars-test', required=True)
ap.add_argument('--package', required=True)
ap.add_argument('--manifest', required=True)
ap.add_argument('--res', required=True)
ap.add_argument('--assets', required=True)
ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
ap.add_argument('--aapt', default='aapt')
ap.add_argument('--work', required=True)          # target/android
ap.add_argument('--gen', required=True)           # target/generated-sources/r
ap.add_argument('--classes', required=True)       # target/classes
ap.add_argument('--test-classes', required=True)  # target/test-classes
ap.add_argument('--test-config', required=True)   # target/generated-test-resources/android
a = ap.parse_args()


def aar_list(path):
    txt = open(path).read().strip()
    return [p for p in txt.split(os.pathsep) if p.endswith('.aar')] if txt else []


main_aars = aar_list(a.aars_main)
test_only = [p for p in aar_list(a.aars_test) if p not in set(main_aars)]

work = os.path.abspath(a.work)
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)
libs = []  # (name, dir, package) in Maven's dependency order
for aar, classes_out in [(p, a.classes) for p in main_aars] + [(p, a.test_classes) for p in test_only]:
    name = os.path.basename(aar)[:-4]
    d = os.path.join(work, 'aars', name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(d)
    jars = [os.path.join(d, 'classes.jar')]
    if os.path.isdir(os.path.join(d, 'libs')):
        jars += [os.path.join(d, 'libs', j) for j in sorted(os.listdir(os.path.join(d, 'libs'))) if j.endswith('.jar')]
    for j in jars:
        if os.path.isfile(j):
            with zipfile.ZipFile(j) as z:
                z.extractall(classes_out, [n for n in z.namelist() if not n.startswith('META-INF/MANIFEST.MF')])
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
    if aar in main_aars:
        libs.append((name, d, pkg))

res_dirs = [os.path.join(d, 'res') for _, d, _ in libs
            if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res'))]
stripped = sanitize(a.aapt, a.framework, res_dirs)

shutil.rmtree(a.gen, ignore_errors=True)
os.makedirs(a.gen)
assets = os.path.abspath(a.assets) if os.path.isdir(a.assets) else os.path.join(work, 'assets')
os.makedirs(assets, exist_ok=True)
apk = os.path.join(work, 'resources.ap_')
cmd = [a.aapt, 'package', '-f', '-m', '--auto-add-overlay',
       '-M', a.manifest, '-I', a.framework, '-A', assets,
       '-S', a.res] + sum([['-S', r] for r in res_dirs], []) + \
      ['-J', a.gen, '--output-text-symbols', work, '-F', apk]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(' '.join(cmd) + '\n' + r.stdout + r.stderr)
    sys.exit(r.returncode)

# final ids, as aapt assigned them
final = {}
for line in open(os.path.join(work, 'R.txt')):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    final[(typ, name)] = (kind, value)
for s, attr in stripped:   # e.g. ColorStateListItem_android_lStar -> ColorStateListItem_lStar
    twin = final.get(('styleable', '%s_%s' % (s, attr)))
    if twin:
        final[('styleable', '%s_android_%s' % (s, attr))] = twin


def write_r(pkg, symbols):
    by_type = {}
    for typ, name in symbols:
        by_type.setdefault(typ, []).append(name)
    out = ['package %s;\n\npublic final class R {\n    private R() {}\n' % pkg]
    for typ in sorted(by_type):
        out.append('    public static final class %s {\n        private %s() {}\n' % (typ, typ))
        for name in by_type[typ]:
            kind, value = final.get((typ, name), (symbols[(typ, name)], None))
            if value is None:  # symbol of the library that the linked table lacks (e.g. from a dropped -v31 folder)
                value = '{ }' if kind == 'int[]' else '0'
            if kind == 'int[]':
                out.append('        public static final int[] %s = %s;\n' % (name, value.replace('{ ', '{').replace(' }', '}')))
            else:
                out.append('        public static final int %s = %s;\n' % (name, value))
        out.append('    }\n')
    out.append('}\n')
    d = os.path.join(a.gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(''.join(out))


symbols_by_pkg = {}
for name, d, pkg in libs:
    if pkg == a.package:
        continue
    syms = symbols_by_pkg.setdefault(pkg, {})
    rtxt = os.path.join(d, 'R.txt')
    if os.path.isfile(rtxt):
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) >= 3:
                syms[(parts[1], parts[2])] = parts[0]
for pkg, syms in symbols_by_pkg.items():
    write_r(pkg, syms)

cfg_dir = os.path.join(a.test_config, 'com', 'android', 'tools')
os.makedirs(cfg_dir, exist_ok=True)
with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_merged_manifest=%s\n' % os.path.abspath(a.manifest))
    f.write('android_merged_assets=%s\n' % assets)
    f.write('android_custom_package=%s\n' % a.package)
