package com.selnonia.EmberClient.models

/**
 * templateIdOrAlias
 */
class Templateidoralias(

) {

}
