// Stand-ins for the session recorder SDK's project-key checks: a rule gives success or a failure
// with its cause (missing key, wrong length, symbols outside the allowed pattern).
package app.validation

abstract class KeyRule<T>(@JvmField val priority: Int, @JvmField val stopOnFailure: Boolean) {
    abstract fun validate(value: T?): Result

    interface Cause

    sealed class Result {
        object Success : Result()

        class Failure(@JvmField val cause: Cause) : Result()
    }
}

class MissingKeyCause : KeyRule.Cause

class InvalidLengthCause(@JvmField val key: String) : KeyRule.Cause

class InvalidSymbolsCause(@JvmField val key: String) : KeyRule.Cause

object NotNullRule {
    /** Runs first and stops the checks when the key is missing. */
    class Impl<T> : KeyRule<T>(0, true) {
        override fun validate(value: T?): Result = if (value == null) Result.Failure(MissingKeyCause()) else Result.Success
    }
}

object KeyRules {
    class LengthRule(private val length: Int) : KeyRule<String>(1, false) {
        override fun validate(value: String?): Result =
            if (value != null && value.length != length) Result.Failure(InvalidLengthCause(value)) else Result.Success
    }

    class PatternRule(pattern: String) : KeyRule<String>(1, false) {
        private val regex = Regex(pattern)

        override fun validate(value: String?): Result =
            if (value != null && !regex.matches(value)) Result.Failure(InvalidSymbolsCause(value)) else Result.Success
    }
}
