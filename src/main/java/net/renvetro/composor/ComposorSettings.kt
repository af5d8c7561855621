package net.renvetro.composor

/**
 * This class lets you set Composor's operational parameters, including log level (default Verbose),
 * custom format for calculating values of the {message} replace field
 * any available ComposorDispatch to use for output methods.
 * @suppress
 */
class ComposorSettings {
    private val dispatchers = mutableListOf<ComposorDispatch>()
    /**
     * Defaults to Verbose, the level named in the class doc.
     */
    private var minLevel: LogLevel = LogLevel.Verbose
    private var formatter = DefaultFormatter.formatter()
}
