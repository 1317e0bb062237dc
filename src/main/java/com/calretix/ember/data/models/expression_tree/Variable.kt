package com.calretix.ember.data.models.expression_tree

class Variable(val path: String)
    : UnaryExpression({
    /**
     * The first segment is read from data, later segments from the previous scalar; any miss
     * yields Null.
     */
    data: Data? ->
    path.split(".")
        .withIndex()
        .fold(null as Scalar?) { acc, (i, item) ->
            if(i == 0) {
                data?.getScalar(item)
            } else acc?.get(item)
        } ?: Null
}) {
    override fun toString(): String {
        return "%${path}"
    }
}
