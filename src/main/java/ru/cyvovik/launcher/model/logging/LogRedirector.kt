/*
 * Calling install swaps System.out and System.err for tee streams that also write to latest.log in
 * the given directory. Both tees share one buffered file stream.
 */
package ru.cyvovik.launcher.model.logging

import java.io.PrintStream
import java.nio.file.Path
import kotlin.io.path.createParentDirectories
import kotlin.io.path.outputStream
import org.apache.log4j.ConsoleAppender
import org.apache.log4j.Logger
import org.apache.log4j.PatternLayout

class LogRedirector(path: Path) {
    private val logFile = path.resolve("latest.log")

    fun install() {
        logFile.createParentDirectories()
        // With no open options, outputStream truncates an existing latest.log, so each install
        // starts the file empty.
        val fileStream = logFile.outputStream().buffered(DEFAULT_BUFFER_SIZE)
        val stdOut = TeeOutputStream(System.out, fileStream)
        val stdErr = TeeOutputStream(System.err, fileStream)

        System.setOut(PrintStream(stdOut))
        System.setErr(PrintStream(stdErr))

        // The appender is created after setOut, so its output goes through the tee into the file
        // as well.
        Logger.getRootLogger().addAppender(ConsoleAppender(PatternLayout("[%d{HH:mm:ss}] [%t] %-5p %c{1} - %m%n")))
    }
}
