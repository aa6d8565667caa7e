# Builds src/main/assets/motodata (the bundled SQLite question bank) from data/motodata.sql.
# Run from the project root: python3 data/make-motodata.py
import os
import sqlite3

target = 'src/main/assets/motodata'
if os.path.exists(target):
    os.remove(target)
db = sqlite3.connect(target)
db.executescript(open('data/motodata.sql', encoding='utf-8').read())
db.commit()
db.close()
