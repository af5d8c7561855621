package tv.athena.service.api

/**
 * The service channel as an Axis service: config() gives its settings.
 */
interface ISvcService {
    fun config(): ISvcConfig
}
