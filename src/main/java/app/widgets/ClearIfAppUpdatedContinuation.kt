package app.widgets
