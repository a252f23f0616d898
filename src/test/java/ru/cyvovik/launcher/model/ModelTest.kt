/*
 * Round-trips API models through the shared launcherJson and checks OS id parsing, MappedFlow's
 * emission of distinct values, and LogRedirector's teeing of output into latest.log. The log test
 * changes process-wide state: System.out, System.err and the root logger's appenders. Its finally
 * block restores all three before the file is read, so later tests print and log as usual.
 */
package ru.cyvovik.launcher.model

import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import org.apache.log4j.ConsoleAppender
import org.apache.log4j.Logger
import org.apache.log4j.PatternLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyvovik.launcher.app.launcherJson
import ru.cyvovik.launcher.model.api.request.ClientCode2FaAuthRequest
import ru.cyvovik.launcher.model.api.response.ClientInfoResponse
import ru.cyvovik.launcher.model.api.response.ClientSimpleAuthResponse
import ru.cyvovik.launcher.model.api.response.MinecraftSessionJoinResponse
import ru.cyvovik.launcher.model.dto.AuthResponseDto
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.enums.Architecture
import ru.cyvovik.launcher.model.enums.OS
import ru.cyvovik.launcher.model.flow.MappedFlow
import ru.cyvovik.launcher.model.logging.LogRedirector
import ru.cyvovik.launcher.model.os.current
import ru.cyvovik.launcher.model.os.parse
import ru.cyvovik.launcher.model.os.toId
import ru.cyvovik.launcher.model.os.toUnixPath
import ru.cyvovik.launcher.ui.preview.sample.PreviewData

class ModelTest {
    @Test
    fun requestsAndResponsesEncodeAndDecodeWithEveryFieldRequired() {
        val request = """{"login":"l","password":"p","twoFactorCode":"123"}"""
        // Decoding and then re-encoding must reproduce the exact text, so the class must keep
        // these names and this field order.
        assertEquals(request, launcherJson.encodeToString(launcherJson.decodeFromString<ClientCode2FaAuthRequest>(request)))
        val info = launcherJson.decodeFromString<ClientInfoResponse>("""{"clientInfo":{"version":"1.0"}}""")
        assertEquals(ClientInfoDto("1.0"), info.clientInfo)
        // An AuthResponseDto built with no arguments writes no fields, giving the empty object.
        assertEquals("""{"result":{}}""", launcherJson.encodeToString(ClientSimpleAuthResponse(AuthResponseDto())))
        // Decoding this error-only body throws, so it never becomes a join response with empty
        // fields.
        assertThrows(SerializationException::class.java) { launcherJson.decodeFromString<MinecraftSessionJoinResponse>("""{"error":"e"}""") }
    }

    @Test
    fun gameProfileRoundTripsWithItsManifestsPerOs() {
        val entry = ProfileManifestEntryDto("bin/java", "00", 1)
        val profile = PreviewData.profile.copy(
            manifests = mapOf(
                OSInfoDto(OS.LINUX, Architecture.X64) to ProfileManifestDto(mapOf(ProfileManifestPartTypeDto.JAVA to listOf(entry))),
                OSInfoDto(OS.WINDOWS, Architecture.ARM64) to ProfileManifestDto(emptyMap()),
            ),
            editableFiles = mapOf(ProfileManifestPartTypeDto.PUBLIC_GAME to setOf("options.txt")),
        )
        // Maps keyed by OSInfoDto, a manifest with an empty part map and a map of sets must all
        // decode back equal to what was encoded.
        assertEquals(profile, launcherJson.decodeFromString<GameProfileDto>(launcherJson.encodeToString(profile)))
    }

    @Test
    fun osIdsParseBackAndBadOnesThrow() {
        // The id is OS and architecture joined by a hyphen in lower case, so MACOS with ARM64
        // gives "macos-arm64".
        assertEquals("macos-arm64", OSInfoDto(OS.MACOS, Architecture.ARM64).toId())
        // Parsing ignores case: the upper-cased id of the running machine still parses back to the
        // same value.
        assertEquals(OSInfoDto.current(), OSInfoDto.parse(OSInfoDto.current().toId().uppercase()))
        // Each bad id fails for its own reason. The first lacks an architecture, the second names
        // an unknown OS, and the third an unknown architecture. Any RuntimeException subclass
        // passes.
        for (bad in listOf("linux", "beos-x64", "linux-mips")) {
            assertThrows(RuntimeException::class.java) { OSInfoDto.parse(bad) }
        }
        // On Unix the backslash is part of a single file name, so the result shows that the
        // conversion works on the string and not on path segments.
        assertEquals("mods/a.jar", Path.of("mods\\a.jar").toUnixPath())
    }

    @Test
    fun mappedFlowEmitsOnlyChangedResults() = runBlocking {
        val source = MutableStateFlow(1)
        // Integer halving maps 1..5 to 0, 1, 1, 2, 2. MappedFlow should emit only when that result
        // changes.
        val half = MappedFlow(source) { (it as Int) / 2 }
        val seen = mutableListOf<Any?>()
        // Unconfined runs the collector in the caller's thread, so each assignment below is
        // collected before the loop goes on. seen gets 0 at first, 1 at 2 and 2 at 4, and nothing
        // at 3 or 5.
        val job = launch(Dispatchers.Unconfined) { half.collect { seen += it } }
        for (value in 2..5) source.value = value
        // Collecting a state flow never ends, so runBlocking would never return without this
        // cancel.
        job.cancel()
        assertEquals(2, half.value)
        assertEquals(listOf<Any?>(0, 1, 2), seen)
    }

    @Test
    fun logRedirectorTeesOutputIntoLatestLog() {
        val folder = Files.createTempDirectory("logs")
        // install replaces System.out and System.err, so the originals are kept here and put back
        // in finally.
        val out = System.out
        val err = System.err
        try {
            LogRedirector(folder).install()
            println("printed")
            System.err.println("failed")
            Logger.getLogger("test").info("logged")
            // install adds its appender to the root logger last, so the final appender is the one
            // whose pattern is checked.
            val appender = Logger.getRootLogger().allAppenders.toList().last() as ConsoleAppender
            assertEquals("[%d{HH:mm:ss}] [%t] %-5p %c{1} - %m%n", (appender.layout as PatternLayout).conversionPattern)
        } finally {
            System.setOut(out)
            System.setErr(err)
            Logger.getRootLogger().removeAllAppenders()
        }
        val log = folder.resolve("latest.log").readText()
        // Printed and stderr lines appear raw and in order, followed by the log line, whose time
        // pattern starts with "[". %-5p pads INFO to five characters, and the next space makes
        // "INFO  test". The log text is the failure message, so a mismatch shows the file.
        assertTrue(log, log.startsWith("printed\nfailed\n[") && log.endsWith("INFO  test - logged\n"))
    }
}
