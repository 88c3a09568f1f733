/*
 * Three stateless marker actions, each a singleton implementing Action with no data.
 */
package app.home

interface Action {

    object EmptyActionA : Action

    object EmptyActionB : Action

    object EmptyActionC : Action
}
