package ru.syrelio.gramm;

/**
 * Declares no members; nothing here can be called.
 */
public class Consu32 {
}  //public class Consu32 {
