/*
 * Builds an Expression tree from Gson JSON. Primitives become leaf values, and each object key
 * naming an operator such as "$eq" becomes a binary node. The node's two operands are parsed back
 * through the Gson context, so when this deserializer is registered for Expression, nested
 * operators recurse into it. Objects with several keys are combined into All. Anything
 * unrecognised yields Unsupported rather than an error, while malformed operator arguments throw
 * ParseExpressionError.
 */
package com.calretix.ember.data.sources.ember_api.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.calretix.ember.data.models.expression_tree.Add
import com.calretix.ember.data.models.expression_tree.All
import com.calretix.ember.data.models.expression_tree.And
import com.calretix.ember.data.models.expression_tree.Equal
import com.calretix.ember.data.models.expression_tree.Expression
import com.calretix.ember.data.models.expression_tree.GreaterThan
import com.calretix.ember.data.models.expression_tree.GreaterThanOrEqual
import com.calretix.ember.data.models.expression_tree.In
import com.calretix.ember.data.models.expression_tree.LessThan
import com.calretix.ember.data.models.expression_tree.LessThanOrEqual
import com.calretix.ember.data.models.expression_tree.NotEqual
import com.calretix.ember.data.models.expression_tree.Or
import com.calretix.ember.data.models.expression_tree.ParseExpressionError
import com.calretix.ember.data.models.expression_tree.Scalar
import com.calretix.ember.data.models.expression_tree.Str
import com.calretix.ember.data.models.expression_tree.SubProp
import com.calretix.ember.data.models.expression_tree.Null
import com.calretix.ember.data.models.expression_tree.Unsupported
import java.lang.reflect.Type

class ExpressionTreeDeserializer : JsonDeserializer<Expression> {

    /**
     * Reads the value under field as a two-element JSON array and parses each element as an
     * Expression. It then passes the pair to mapper to build the node. For example, {"$gt":
     * [{"$sub": ...}, 3]} yields GreaterThan(SubProp(...), Scalar(3)).
     */
    private fun deserializeBinaryArgs(
        field: String,
        jsonObject: JsonObject,
        context: JsonDeserializationContext?,
        mapper: (Pair<Expression, Expression>) -> Expression
    ): Expression {
        if (context == null) throw ParseExpressionError("invalid serialization context", context)
        val jsonArgs = jsonObject.get(field)
        if (!jsonArgs.isJsonArray)
            throw ParseExpressionError("binary args not array", jsonArgs)

        val listArgs = jsonArgs.asJsonArray
        // Exactly two items are required, so [1] and [1,2,3] both throw, and no operator here
        // takes a variable number of arguments.
        if(listArgs.count() != 2)
            throw ParseExpressionError("binary expression needs two args", jsonArgs)

        // A null result from the context becomes Null, so the mapper never receives a null
        // operand.
        return mapper(
            Pair(
                first = context.deserialize<Expression>(listArgs[0], Expression::class.java) ?: Null,
                second = context.deserialize<Expression>(listArgs[1], Expression::class.java) ?: Null
            )
        )
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Expression {
        // Both a Kotlin null and a JSON null map to the Null expression instead of failing.
        if(json == null) return Null
        if(json.isJsonNull) return Null

        if(json.isJsonPrimitive) {
            val jp = json.asJsonPrimitive
            if (jp.isJsonNull) return Null
            // Booleans and numbers both become Scalar and strings become Str, so "3" and 3 produce
            // different leaves.
            if (jp.isBoolean) return Scalar(jp.asBoolean)
            if (jp.isNumber) return Scalar(jp.asNumber)
            if (jp.isString) return Str(jp.asString)
            return Unsupported
        }

        if(json.isJsonObject) {
            val jObj = json.asJsonObject

            // Each key of the object is turned into an expression on its own. An unknown key
            // therefore adds Unsupported next to any recognised operators instead of being
            // dropped.
            val expressions = jObj.keySet().map { key ->
                when(key) {
                    "\$add" -> deserializeBinaryArgs(key, jObj, context) { Add(it.first, it.second) }
                    "\$and" -> deserializeBinaryArgs(key, jObj, context) { And(it.first, it.second) }
                    "\$eq"  -> deserializeBinaryArgs(key, jObj, context) { Equal(it.first, it.second) }
                    "\$gt"  -> deserializeBinaryArgs(key, jObj, context) { GreaterThan(it.first, it.second) }
                    "\$gte" -> deserializeBinaryArgs(key, jObj, context) { GreaterThanOrEqual(it.first, it.second) }
                    "\$in"  -> deserializeBinaryArgs(key, jObj, context) { In(it.first, it.second) }
                    "\$lt"  -> deserializeBinaryArgs(key, jObj, context) { LessThan(it.first, it.second) }
                    "\$lte" -> deserializeBinaryArgs(key, jObj, context) { LessThanOrEqual(it.first, it.second) }
                    "\$ne"  -> deserializeBinaryArgs(key, jObj, context) { NotEqual(it.first, it.second) }
                    "\$or"  -> deserializeBinaryArgs(key, jObj, context) { Or(it.first, it.second) }
                    "\$sub"  -> deserializeBinaryArgs(key, jObj, context) { SubProp(it.first, it.second) }
                    else -> Unsupported
                }
            }
            // Two or more keys combine into All, so {"$eq": [a, b], "$gt": [c, 1]} becomes
            // All(Equal(a, b), GreaterThan(c, 1)). A single key returns its node directly, and an
            // empty object {} gives Unsupported.
            return if(expressions.size > 1) All(*expressions.toTypedArray())
            else if(expressions.size == 1) expressions.first() else Unsupported
        }

        // A JSON array at this level is not an expression form and ends here as Unsupported.
        return Unsupported
    }
}
