#!/usr/bin/env python3
"""Prepares the Android parts of the Maven build (run in generate-sources).

1. Unpacks each AAR in target/aars once: its classes.jar and libs/*.jar go into target/classes, and
   its res/ is rewritten so that Debian's aapt 1 (API 29 framework) accepts it.
2. Runs aapt: R classes with final ids for the app, com.kika.modulesystem and every AAR package, and
   target/resources.ap_ for Robolectric.
3. Writes com/android/tools/test_config.properties for Robolectric.
Usage: prepare_android.py BASEDIR
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.ikeyboard.theme.metal.black.color'
EXTRA_PACKAGES = ['com.kika.modulesystem']

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def extract_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            name = info.filename
            if info.is_dir() or name.upper().startswith('META-INF/MANIFEST') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', name):
                continue
            z.extract(info, classes)


def fix_values(text, known):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable_attr(m):
        attrs = m.group(1)
        name = re.search(r'name="android:(\w+)"', attrs)
        if not name:
            return m.group(0)
        attrs = re.sub(r'\s+format="[^"]*"', '', attrs)
        if name.group(1) not in known:
            attrs = attrs.replace('android:', 'android_', 1) + \
                ' format="reference|string|color|dimension|boolean|integer|float|fraction"'
        return '<attr' + attrs + m.group(2)
    text = re.sub(r'<attr(\s[^>]*?)(\s*/?>)', styleable_attr, text)
    return text


def drop_unknown_attrs(text, known):
    return re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known else '', text)


def fix_res(res, known):
    macros = {}
    for root, dirs, files in os.walk(res):
        for d in list(dirs):
            m = re.search(r'-v(\d+)$', d)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(root, d))
                dirs.remove(d)
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(root, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(res):
        folder = os.path.basename(root)
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(root, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
            for _ in range(3):
                text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith('values'):
                text = fix_values(text, known)
            else:
                text = text.replace('"@id/', '"@+id/')
            text = drop_unknown_attrs(text, known)
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)


def unpack_aars():
    aars = os.path.join(target, 'aars')
    out = os.path.join(target, 'aar')
    known = None
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(out, name[:-4])
        done = os.path.join(dest, '.unpacked')
        if not os.path.exists(done):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(dest)
            if os.path.isdir(os.path.join(dest, 'res')):
                if known is None:
                    known = framework_attrs()
                fix_res(os.path.join(dest, 'res'), known)
            open(done, 'w').close()
        jars = [os.path.join(dest, 'classes.jar')]
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                extract_jar(jar)
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append(res)
        with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as f:
            m = re.search(r'package="([^"]+)"', f.read())
        if m:
            packages.append(m.group(1))
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    extra = [p for p in EXTRA_PACKAGES + packages if p != APP_PACKAGE]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--custom-package', APP_PACKAGE,
            '--extra-packages', ':'.join(dict.fromkeys(extra)),
            '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)


def write_test_config():
    path = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


os.makedirs(classes, exist_ok=True)
run_aapt(*unpack_aars())
write_test_config()
