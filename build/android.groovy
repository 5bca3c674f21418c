// Android build steps that Maven lacks (run by gmavenplus in generate-sources):
// 1. unpack each resolved AAR and point the artifact at its classes.jar, so the compile and test
//    class paths take the AARs' classes with their scopes;
// 2. link the app's and the AARs' resources with Debian's aapt2 into one resource apk, pinning
//    the ids of the first commit's R classes (--stable-ids), and generate the libraries' R classes;
// 3. write com/android/tools/test_config.properties, which tells Robolectric where they are;
// 4. make the stand-in cards server's certificate, which the test JVM trusts.
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def aaptDir = new File(target, 'aapt')
def rDir = new File(target, 'generated-sources/r')
aaptDir.mkdirs()

def run = { List cmd ->
    def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    if (proc.waitFor() != 0) {
        throw new IllegalStateException("failed: ${cmd.join(' ')}\n${out}")
    }
}

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { ZipEntry e ->
            def f = new File(dest, e.name)
            if (e.directory) { f.mkdirs() } else {
                f.parentFile.mkdirs()
                f.withOutputStream { it << zf.getInputStream(e) }
            }
        }
    }
}

// 1. AARs
def libraries = []
def classpathHandler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
classpathHandler.addedToClasspath = true
classpathHandler.language = 'java'
project.artifacts.findAll { it.type == 'aar' }.sort { it.id }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {
        unzip(a.file, dir)
        def extra = new File(dir, 'libs/repackaged.jar')
        if (extra.exists()) {
            // emoji2 ships part of its classes in libs/: fold them into classes.jar.
            def merged = new File(dir, 'merged.jar')
            merged.withOutputStream { os ->
                def zos = new ZipOutputStream(os)
                def seen = [] as Set
                [jar, extra].each { src ->
                    new ZipFile(src).withCloseable { zf ->
                        zf.entries().each { e ->
                            if (!e.directory && seen.add(e.name)) {
                                zos.putNextEntry(new ZipEntry(e.name))
                                zos << zf.getInputStream(e)
                                zos.closeEntry()
                            }
                        }
                    }
                }
                zos.close()
            }
            jar.delete()
            merged.renameTo(jar)
        }
    }
    a.file = jar
    a.artifactHandler = classpathHandler
    def res = new File(dir, 'res')
    if (res.directory && res.list().length > 0) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        def flata = new File(aaptDir, dir.name + '.flata')
        if (!flata.exists()) {
            run(['aapt2', 'compile', '--dir', res, '-o', flata])
        }
        libraries << [pkg: pkg, flata: flata]
    }
}

// 2. Resources. The framework apk holds only the manifest and resources.arsc of android-all 14.
def frameworkApk = new File(target, 'framework/framework-res.apk')
if (!frameworkApk.exists()) {
    def zos = new ZipOutputStream(frameworkApk.newOutputStream())
    new ZipFile(new File(target, 'framework/framework-android-all.jar')).withCloseable { zf ->
        ['AndroidManifest.xml', 'resources.arsc'].each { name ->
            def e = zf.getEntry(name)
            def out = new ZipEntry(name)
            if (name == 'resources.arsc') {
                def bytes = zf.getInputStream(e).bytes
                out.method = ZipEntry.STORED
                out.size = bytes.length
                out.compressedSize = bytes.length
                def crc = new java.util.zip.CRC32(); crc.update(bytes); out.crc = crc.value
                zos.putNextEntry(out); zos.write(bytes)
            } else {
                zos.putNextEntry(out); zos << zf.getInputStream(e)
            }
            zos.closeEntry()
        }
    }
    zos.close()
}

// Every resource named in the first commit's R classes keeps the id written there.
def stableIds = new File(aaptDir, 'stable-ids.txt')
def ids = new TreeMap()
['src/main/java/com/cyletec/cardscreator/R.java', 'src/main/java/androidx/recyclerview/R.java'].each { path ->
    def type = null
    new File(base, path).eachLine { line ->
        def c = line =~ /static final class (\w+)/
        if (c) { type = c[0][1] }
        def f = line =~ /public static int (\w+) = (\d+);/
        if (f && type != 'styleable') {
            def name = type == 'style' ? f[0][1].replace('_', '.') : f[0][1]
            ids["com.cyletec.cardscreator:${type}/${name}"] = String.format('0x%08x', f[0][2] as long)
        }
    }
}
stableIds.text = ids.collect { k, v -> "${k} = ${v}" }.join('\n') + '\n'

def appFlata = new File(aaptDir, 'app.flata')
appFlata.delete()
run(['aapt2', 'compile', '--dir', new File(base, 'src/main/res'), '-o', appFlata])
rDir.deleteDir()
rDir.mkdirs()
def apk = new File(aaptDir, 'resources.ap_')
def link = ['aapt2', 'link', '-I', frameworkApk, '--manifest', new File(base, 'src/main/AndroidManifest.xml'),
            '-A', new File(base, 'src/main/assets'), '--java', rDir, '--auto-add-overlay',
            '--non-final-ids', '--stable-ids', stableIds,
            '--extra-packages', libraries.collect { it.pkg }.unique().join(':'), '-o', apk]
libraries.each { link += ['-R', it.flata] }
link += ['-R', appFlata]
run(link)
// The first commit's R classes stay those of their packages.
new File(rDir, 'com/cyletec/cardscreator/R.java').delete()
new File(rDir, 'androidx/recyclerview/R.java').delete()

project.addCompileSourceRoot(rDir.path)
project.addCompileSourceRoot(new File(base, 'stubs/java').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/host').path)

// 3. Robolectric's test configuration
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.path}
android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_merged_assets=${new File(base, 'src/main/assets').path}
android_custom_package=com.cyletec.cardscreator
"""

// 4. The stand-in cards server's self-signed certificate, which the test JVM trusts
//    (javax.net.ssl.trustStore): made before any test, since the JVM reads its trust store once.
def keystore = new File(project.properties['keystore'])
if (!keystore.exists()) {
    run([System.getProperty('java.home') + '/bin/keytool', '-genkeypair', '-alias', 'localhost',
         '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650', '-dname', 'CN=localhost',
         '-ext', 'SAN=dns:localhost,ip:127.0.0.1', '-storetype', 'PKCS12', '-keystore', keystore,
         '-storepass', 'changeit', '-keypass', 'changeit'])
}
